package com.cyrevik.hivavpn.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyrevik.hivavpn.R;
import com.cyrevik.hivavpn.SharedPreference;
import com.cyrevik.hivavpn.model.Api;
import com.cyrevik.hivavpn.model.Server;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The free servers, as the server list API's grabList.php gives them. A tap saves the server and
 * opens a new main screen, which reads it.
 */
public class ServerFreeFragment extends Fragment {

    private final List<Server> servers = new ArrayList<>();

    public static ServerFreeFragment getInstance() {
        return new ServerFreeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = (ListView) inflater.inflate(R.layout.fragment_server_free, container, false);
        final ArrayAdapter<String> countries = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(countries);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(servers.get(position));
            }
        });
        // The list's address is a setting: prefs "key"/"server_list_url", else the resource.
        SharedPreferences settings = inflater.getContext().getSharedPreferences("key", Context.MODE_PRIVATE);
        ApiService api = new Retrofit.Builder()
                .baseUrl(settings.getString("server_list_url", getString(R.string.server_list_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
        api.getGrabList().enqueue(new Callback<List<Api>>() {
            @Override
            public void onResponse(Call<List<Api>> call, Response<List<Api>> response) {
                if (response.body() == null || getContext() == null) {
                    return;
                }
                // The API's entries carry their .ovpn as Base64 text, which "adapter" = "api" says.
                settings.edit().putString("adapter", "api").apply();
                for (Api row : response.body()) {
                    Server server = row.toServer();
                    servers.add(server);
                    countries.add(server.getCountry());
                }
            }

            @Override
            public void onFailure(Call<List<Api>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Server list not loaded", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return list;
    }

    private void choose(Server server) {
        Context context = requireContext();
        new SharedPreference(context).saveServer(server);
        startActivity(new Intent(context, MainActivity.class));
        requireActivity().finish();
    }
}
