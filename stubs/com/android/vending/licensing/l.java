// Stand-in for the licence library: the callback of a licence check.
package com.android.vending.licensing;

public interface l {
	/** The licence is granted. */
	void a(int reason);

	/** The licence is refused. */
	void b(int reason);
}
