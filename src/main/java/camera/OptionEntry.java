/*
 * Pairs a DelegatingConfig.ConfigBuilder with a CameraConfig; both are fixed at construction.
 */
package camera;

import camera2.CameraConfig;

public final class OptionEntry {
    public final CameraConfig options;
    public final DelegatingConfig.ConfigBuilder config;

    public OptionEntry(DelegatingConfig.ConfigBuilder config, CameraConfig options) {
        this.config = config;
        this.options = options;
    }
}
