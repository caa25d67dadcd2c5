// Stand-in for a remote app-monitoring SDK: a no-op; nothing is monitored or sent.
package com.appspector.sdk;

import android.app.Application;

public class AppSpector {

    public static Builder build(Application application) {
        return new Builder();
    }

    public static class Builder {
        public Builder addHttpMonitor() {
            return this;
        }

        public Builder withDefaultMonitors() {
            return this;
        }

        public void run(String apiKey) {
        }
    }
}
