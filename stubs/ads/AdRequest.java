// Stand-in for the Google Mobile Ads SDK's ad request (the ad service is not rebuilt here): it carries nothing.
package ads;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
    }
}
