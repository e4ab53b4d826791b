// Stand-in for Play Billing's connection listener: a() set up, b() disconnected.
package k0;

import com.android.billingclient.api.e_2;

public interface b_2 {
	void a(e_2 result);
	void b();
}
