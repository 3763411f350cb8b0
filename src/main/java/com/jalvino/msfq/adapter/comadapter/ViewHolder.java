/*
 * Wraps one inflated list-row layout and gives adapters setters that find a child view by id and
 * push text, check state, images, visibility or listeners into it. getViewHolder either inflates a
 * new row or recovers the holder stored in a recycled row's tag, so each holder stays tied to one
 * row view across reuse. The URL image setters hand loading to ImageLoader and return the holder
 * so calls can be chained.
 */
package com.jalvino.msfq.adapter.comadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.ImageLoader;

public class ViewHolder {

    /**
     * Root of the inflated row; every setter searches only its children, and its tag points back
     * to this holder.
     */
    private View mContentView;

    /**
     * Inflates with attachToRoot false, so the parent's layout params are applied but the adapter,
     * not the inflater, adds the row to the parent.
     */
    protected ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId,
                parent, false);
        // Storing the holder in the root's tag is what lets getViewHolder recover it from a
        // recycled view; without it the reuse branch would get back no holder.
        mContentView.setTag(this);
    }

    /**
     * Meant for an adapter's getView: a null contentView means there is no recycled row, so a new
     * one is inflated; otherwise the recycled row's tag is returned and layoutId is ignored. A
     * recycled view must therefore have been created here, or the cast or the returned holder will
     * be wrong.
     */
    public static ViewHolder getViewHolder(Context context,
                                           View contentView, ViewGroup parent, int layoutId) {
        // Callers may pass a null context whenever a parent is available; the parent's context is
        // used instead.
        if (null == context && null != parent) {
            context = parent.getContext();
        }

        ViewHolder viewHolder;
        if (null == contentView) {
            viewHolder = new ViewHolder(context, parent, layoutId);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        return viewHolder;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Like most setters below, this skips the update when the id lookup yields null, so a layout
     * without that id is tolerated.
     */
    public void setText(int textViewId, CharSequence text) {
        TextView textView = ViewFinder.findViewById(mContentView, textViewId);
        if (null != textView) {
            textView.setText(text);
        }
    }

    /**
     * Despite the parameter names, this sets a CheckBox's checked state, the same effect as
     * setCheckForCheckBox.
     */
    public void setClick(int textViewId, boolean text) {
        CheckBox textView = ViewFinder.findViewById(mContentView, textViewId);
        if (null != textView) {
            textView.setChecked(text);
        }
    }

    public void setCText(int textViewId, CharSequence text) {
        CheckBox textView = ViewFinder.findViewById(mContentView, textViewId);
        if (null != textView) {
            textView.setText(text);
        }
    }

    /**
     * Shows the default mipmap as both background and foreground, as a placeholder image.
     */
    public void setImageForView(int imageViewId) {
        ImageView imageView = ViewFinder.findViewById(mContentView, imageViewId);
        if (null != imageView) {
            imageView.setBackgroundResource(R.mipmap.img_default);
            imageView.setImageResource(R.mipmap.img_default);
        }
    }

    /**
     * The default image stays in the background while the foreground is set to the transparent
     * color resource, so only the background shows.
     */
    public void setImageForViews(int imageViewId) {
        ImageView imageView = ViewFinder.findViewById(mContentView, imageViewId);
        if (null != imageView) {
            imageView.setBackgroundResource(R.mipmap.img_default);
            imageView.setImageResource(R.color.transparent);
        }
    }

    public void setImageForView(int imageViewId, Bitmap bmp) {
        ImageView imageView = ViewFinder.findViewById(mContentView, imageViewId);
        if (null != imageView) {
            imageView.setImageBitmap(bmp);
        }
    }

    /**
     * The actual loading is delegated to ImageLoader; returning this allows chaining.
     */
    public ViewHolder setImageByUrl(int imageViewId, String url) {
        ImageView imageView = ViewFinder.findViewById(mContentView,
                imageViewId);
        ImageLoader.imageLoderNo(imageView, url);
        return this;
    }

    /**
     * Stores the adapter position in the image view's own tag (the row root keeps the holder tag),
     * then loads just as the two-argument form does.
     */
    public ViewHolder setImageByUrl(int imageViewId, String url, int position) {
        ImageView imageView = ViewFinder.findViewById(mContentView, imageViewId);
        imageView.setTag(position);
        ImageLoader.imageLoderNo(imageView, url);
        return this;
    }

    /**
     * Same as setImageByUrl but goes through ImageLoader's circle loader.
     */
    public ViewHolder setImageByUrlround(int imageViewId, String url) {
        ImageView imageView = ViewFinder.findViewById(mContentView,
                imageViewId);
        ImageLoader.imageCircleLoder(imageView, url);
        return this;
    }

    public ViewHolder setImageByUrlround(int imageViewId, String url, int position) {
        ImageView imageView = ViewFinder.findViewById(mContentView,
                imageViewId);
        imageView.setTag(position);
        ImageLoader.imageCircleLoder(imageView, url);
        return this;
    }


    public void setCheckForCheckBox(int checkViewId, boolean isCheck) {
        CheckBox checkBox = ViewFinder.findViewById(mContentView, checkViewId);
        if (null != checkBox) {
            checkBox.setChecked(isCheck);
        }
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setVisibility(int viewId, int visibility) {
        View view = ViewFinder.findViewById(mContentView, viewId);
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = ViewFinder.findViewById(mContentView, viewId);
        if (null != view) {
            view.setOnClickListener(listener);
        }
    }

    public void setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = ViewFinder.findViewById(mContentView, viewId);
        if (null != view) {
            view.setOnTouchListener(listener);
        }
    }
}
