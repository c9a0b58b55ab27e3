/*
 * Retrofit endpoint definitions: two GET calls, each returning a list of Api records from a
 * relative path.
 */
package app.api;

import com.cyrevik.hivavpn.model.Api;

import retrofit2.Call;
import retrofit2.http.GET;

import java.util.List;

public interface ApiService {
    @GET("grabList.php")
    Call<List<Api>> getGrabList();

    @GET("grabLisReco.php")
    Call<List<Api>> getGrabListReco();

}
