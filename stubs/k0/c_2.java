// Stand-in for Play Billing's product details listener.
package k0;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import java.util.List;

public interface c_2 {
	void a(e_2 result, List<f_2> details);
}
