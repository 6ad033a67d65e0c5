package web3;

import java.util.concurrent.ScheduledExecutorService;

import org.web3j.protocol.Web3jService;
import org.web3j.protocol.admin.Admin;
import org.web3j.protocol.admin.JsonRpc2_0Admin;

/**
 * Static factories that build web3j Admin clients backed by JsonRpc2_0Admin.
 */
public final class AdminFactory {

    /**
     * Construct a new Admin instance.
     *
     * @param web3jService web3j service instance
     * @return new Admin instance
     */
    public static Admin createAdmin(Web3jService web3jService) {
        return new JsonRpc2_0Admin(web3jService);
    }

    /**
     * Construct a new Admin instance with the given polling interval and executor.
     *
     * @param web3jService        web3j service instance
     * @param pollingInterval     polling interval
     * @param scheduledExecutorService executor used for polling
     * @return new Admin instance
     */
    public static Admin createAdminWithTimer(
            Web3jService web3jService, long pollingInterval,
            ScheduledExecutorService scheduledExecutorService
    ) {
        // pollingInterval and the executor are passed through unchecked, so zero or negative
        // intervals reach JsonRpc2_0Admin as given.
        return new JsonRpc2_0Admin(
                web3jService, pollingInterval,
                scheduledExecutorService
        );
    }
}
