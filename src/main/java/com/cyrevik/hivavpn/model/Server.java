package com.cyrevik.hivavpn.model;

/**
 * One VPN server: its country, flag image URL, .ovpn config and login. The config is the URL of
 * an .ovpn file when prefs "key"/"adapter" is "firebase", and the Base64 of the .ovpn text when
 * it is "api".
 */
public class Server {
    private final String country;
    private final String flagUrl;
    private final String ovpn;
    private final String ovpnUserName;
    private final String ovpnUserPassword;

    public Server(String country, String flagUrl, String ovpn, String ovpnUserName, String ovpnUserPassword) {
        this.country = country;
        this.flagUrl = flagUrl;
        this.ovpn = ovpn;
        this.ovpnUserName = ovpnUserName;
        this.ovpnUserPassword = ovpnUserPassword;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }
}
