package app.api;

import com.cyrevik.hivavpn.model.Api;

import j.d_2;
import j.j0.e_2;

import java.util.List;

public interface ApiService {
    @e_2("grabList.php")
    d_2<List<Api>> getGrabList();

    @e_2("grabLisReco.php")
    d_2<List<Api>> getGrabListReco();

}
