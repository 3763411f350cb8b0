/*
 * Lazily creates one shared Otto event bus, holds it in a static field and hands it back on every
 * later call.
 */
package com.jalvino.msfq.app;

import com.squareup.otto.Bus;

/**
 * 项目名称：msfq
 * 描述： otto
 */

public class OttoBus extends Bus {

    public static OttoBus ottoBus;

    public static OttoBus getIntance(){
        if(ottoBus==null){
            ottoBus=new OttoBus();
        }
        return ottoBus;
    }
}
