// Stand-in for the AdMob ad request (an ad service, not rebuilt here): asks for nothing.
package com.google.ads;

public class AdRequest {
}
