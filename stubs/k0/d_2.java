// Stand-in for Play Billing's owned-purchases listener.
package k0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import java.util.List;

public interface d_2 {
	void a(e_2 result, List<Purchase> purchases);
}
