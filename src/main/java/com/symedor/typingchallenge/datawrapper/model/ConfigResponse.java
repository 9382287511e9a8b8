package com.symedor.typingchallenge.datawrapper.model;

/**
 * The app config the app maker's server sends: the privacy policy URL and whether the user is in
 * the EEA.
 */
public class ConfigResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Account account;
        private boolean eeaUser;

        public Account getAccount() {
            return account;
        }

        public boolean isEeaUser() {
            return eeaUser;
        }
    }

    public static class Account {
        private String urlPp;

        public String getUrlPp() {
            return urlPp;
        }
    }
}
