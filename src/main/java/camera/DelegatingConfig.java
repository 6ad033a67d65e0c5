/*
 * Wraps the CameraConfig given to the constructor and answers each query by forwarding it
 * unchanged to that delegate through getConfig. It keeps no option state of its own. The nested
 * ConfigBuilder holds its own OptionsBundle from OptionsBundle.create.
 */
package camera;

import java.util.Set;

import camera2.CameraConfig;
import camera2.ConfigSource;
import camera2.MutableConfig;
import camera2.OptionImpl;
import camera2.OptionsBundle;

import config.ConfigFactory;

public class DelegatingConfig implements MutableConfig {
    public final CameraConfig delegate;

    public static final class ConfigBuilder implements ConfigFactory<DelegatingConfig> {
        @Override
        public final ConfigSource getSource() {
            throw null;
        }

        /**
         * Created per builder instance, so builders never share an options bundle.
         */
        public final OptionsBundle config = OptionsBundle.create();
    }

    @Override
    public final Set listOptions() {
        return getConfig().listOptions();
    }

    @Override
    public final Object retrieveOptionOrDefault(CameraConfig.Option option, Object defaultValue) {
        return getConfig().retrieveOptionOrDefault(option, defaultValue);
    }

    @Override
    public final Object retrieveOption(CameraConfig.Option option) {
        return getConfig().retrieveOption(option);
    }

    @Override
    public final CameraConfig.OptionPriority getPriority(CameraConfig.Option option) {
        return getConfig().getPriority(option);
    }

    /**
     * Every forwarding method goes through here, so only this method decides which config answers.
     */
    @Override
    public final CameraConfig getConfig() {
        return this.delegate;
    }

    @Override
    public final Set getPriorities(CameraConfig.Option option) {
        return getConfig().getPriorities(option);
    }

    @Override
    public final void collectOptions(OptionEntry entry) {
        // The entry is passed through as is, and what it receives is decided by the delegate.
        getConfig().collectOptions(entry);
    }

    @Override
    public final Object retrieveOptionWithPriority(CameraConfig.Option option, CameraConfig.OptionPriority priority) {
        return getConfig().retrieveOptionWithPriority(option, priority);
    }

    @Override
    public final boolean containsOption(CameraConfig.Option option) {
        // The cast throws ClassCastException for any Option that is not an OptionImpl, before the
        // delegate is consulted.
        OptionImpl optionImpl = (OptionImpl) option;
        return getConfig().containsOption(optionImpl);
    }

    public DelegatingConfig(CameraConfig cameraConfig) {
        this.delegate = cameraConfig;
    }
}
