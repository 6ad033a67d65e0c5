/*
 * Builds a new EventChannelImpl on each newChannel call, so separate callers never share an
 * underlying flow.
 */
package app.filter;

public interface EventChannelFactory {
    EventChannel.EventChannelImpl newChannel();

    final class EventChannelFactoryImpl implements EventChannelFactory {
        @Override
        public final EventChannel.EventChannelImpl newChannel() {
            return new EventChannel.EventChannelImpl();
        }
    }
}
