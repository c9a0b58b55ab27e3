package com.cyrevik.hivavpn.model;

/**
 * One row of the server list API (grabList.php, grabLisReco.php), read by Gson. The ovpn field
 * is the Base64 of the server's .ovpn text.
 */
public class Api {
    private String country;
    private String flag;
    private String ovpn;
    private String username;
    private String password;

    public Server toServer() {
        return new Server(country, flag, ovpn, username, password);
    }
}
