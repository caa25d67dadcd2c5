package com.zennetor.door;

import static org.robolectric.util.reflector.Reflector.reflector;


import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part (robolectric.properties registers it): Robolectric's default connect of a tag
 * technology only raises a flag, where Android asks the tag's service to connect and marks the tag
 * connected, which Ndef's reads and writes then check. This runs Android's own connect and close.
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
public class ShadowTagConnect extends ShadowBasicTagTechnology {

    @RealObject
    private Object technology;

    @Implementation
    @Override
    protected void connect() throws java.io.IOException {
        reflector(Real.class, technology).connect();
    }

    @Implementation
    @Override
    protected boolean isConnected() {
        return reflector(Real.class, technology).isConnected();
    }

    @Implementation
    @Override
    protected void close() {
        reflector(Real.class, technology).close();
    }

    @ForType(className = "android.nfc.tech.BasicTagTechnology")
    interface Real {
        @Direct
        void connect();

        @Direct
        boolean isConnected();

        @Direct
        void close();
    }
}
