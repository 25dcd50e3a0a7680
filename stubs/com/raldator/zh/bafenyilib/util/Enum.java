// Stand-in for the maker SDK's enums, which no registry serves: only the members this app calls.
package com.raldator.zh.bafenyilib.util;

public class Enum {

    /** Pages opened by BFYMethod.openUrl; each URL is the param named by paramKey. */
    public enum UrlType {
        UrlTypeUserAgreement("user_agreement_url"),
        UrlTypePrivacy("privacy_url"),
        UrlTypeFeedBack("feedback_url");

        public final String paramKey;

        UrlType(String paramKey) {
            this.paramKey = paramKey;
        }
    }

    public enum ShowUpdateType {
        ShowUpdateTypeNone,
        ShowUpdateTypeUpdate
    }
}
