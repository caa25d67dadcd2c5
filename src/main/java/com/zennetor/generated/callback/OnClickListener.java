/*
 * Turns a View click into a call on a shared Listener, passing the stored source id with the
 * clicked view so that one listener can route clicks from several views.
 */
package com.zennetor.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }

        final Listener mListener;

        final int mSourceId;

        public OnClickListener(Listener listener, int sourceId) {
            this.mListener = listener;
            this.mSourceId = sourceId;
        }

        @Override
        public void onClick(View arg0) {
            this.mListener._internalCallbackOnClick(mSourceId , arg0);
        }

}
