/*
 * Stand-in for the app store's billing: it lists a price for each of the app's items and answers
 * every purchase unpaid. Nothing but a test's own call marks an item owned.
 */
package billing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Billing {

	public final Purchases purchases = new Purchases();

	private final Map<String, String> prices = new HashMap<String, String>();

	public Billing() {
		prices.put("donate", "2,99 €");
		prices.put("noads", "0,99 €");
	}

	public String getPrice(final String sku) {
		return prices.get(sku);
	}

	/**
	 * Starts the store's purchase of the item; it answers unpaid, so the item stays unowned.
	 */
	public boolean purchase(final String sku) {
		return purchases.isPurchased(sku);
	}

	public static class Purchases {

		private final Set<String> owned = new HashSet<String>();

		public boolean isPurchased(final String sku) {
			return owned.contains(sku);
		}

		/** For tests: marks the item owned. */
		public void add(final String sku) {
			owned.add(sku);
		}
	}

}
