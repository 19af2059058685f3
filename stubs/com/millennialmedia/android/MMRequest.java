// Stand-in for the Millennial Media ad SDK: the request settings of an ad.
package com.millennialmedia.android;

public class MMRequest {
}
