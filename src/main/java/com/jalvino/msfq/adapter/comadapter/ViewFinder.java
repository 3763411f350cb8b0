package com.jalvino.msfq.adapter.comadapter;

import android.view.View;

/**
 * Typed findViewById: the caller's variable type decides the cast.
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }
}
