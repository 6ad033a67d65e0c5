/*
 * Bundles a label, a list of typed items, and a second list converted through web3j's
 * Utils.convert and stored as an ArrayList.
 */
package app.abi.args;

import java.util.ArrayList;
import java.util.List;

import org.web3j.abi.Utils;

public final class FunctionArgs {
    public List<TypedValue2> items;

    public String label;

    public ArrayList encodedItems;

    public FunctionArgs(List items, List itemsToEncode, String label) {
        this.label = label;
        this.items = items;
        this.encodedItems = (ArrayList) Utils.convert(itemsToEncode);
    }
}
