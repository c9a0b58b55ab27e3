package com.cyrevik.hivavpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrevik.hivavpn.model.Server;

/**
 * Keeps the chosen server in the prefs file "AtheiaVPNPreference". Before any choice it gives a
 * default entry whose ovpn user is "first", which makes the connect button open the server list.
 */
public class SharedPreference {
    private static final String NAME = "AtheiaVPNPreference";
    private final SharedPreferences prefs;

    public SharedPreference(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void saveServer(Server server) {
        prefs.edit()
                .putString("server_country", server.getCountry())
                .putString("server_flag", server.getFlagUrl())
                .putString("server_ovpn", server.getOvpn())
                .putString("server_ovpn_user", server.getOvpnUserName())
                .putString("server_ovpn_password", server.getOvpnUserPassword())
                .apply();
    }

    public Server getServer() {
        return new Server(
                prefs.getString("server_country", "Select a server"),
                prefs.getString("server_flag", ""),
                prefs.getString("server_ovpn", ""),
                prefs.getString("server_ovpn_user", "first"),
                prefs.getString("server_ovpn_password", ""));
    }
}
