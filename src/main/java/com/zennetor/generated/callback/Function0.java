/*
 * Adapts a Kotlin no-argument function to a shared Listener that receives an int source id, so one
 * listener can serve several callbacks and tell them apart; invoke returns the listener's Unit
 * result.
 */
package com.zennetor.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0 {

    public interface Listener {
        Unit _internalCallbackInvoke(int sourceId );
    }

        final Listener mListener;

        final int mSourceId;

        public Function0(Listener listener, int sourceId) {
            this.mListener = listener;
            this.mSourceId = sourceId;
        }

        @Override
        public Unit invoke() {
            return mListener._internalCallbackInvoke(mSourceId );
        }

}
