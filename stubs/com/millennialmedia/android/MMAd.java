// Stand-in for the Millennial Media ad SDK: an ad whose request completed.
package com.millennialmedia.android;

public interface MMAd {
}
