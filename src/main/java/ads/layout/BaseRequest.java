package ads.layout;

import app.mediation.AdRequest;

/** One interstitial request: its ad id and the extra parameters sent along with the page. */
public final class BaseRequest {
    public final AdRequest adRequest;
    public final String extraParams;

    public BaseRequest(AdRequest adRequest, String extraParams) {
        this.adRequest = adRequest;
        this.extraParams = extraParams;
    }

    public BaseRequest(BaseRequest request, String extraParams) {
        this(request.adRequest, extraParams);
    }

    public static AdRequest extractAdRequest(AdRequest adRequest) {
        return adRequest;
    }
}
