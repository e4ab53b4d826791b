// Stand-in for Play Billing's purchases-updated listener.
package k0;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface e_2 {
	void a(com.android.billingclient.api.e_2 result, List<Purchase> purchases);
}
