// Stand-in for the MSA OAID SDK's id supplier, which no registry serves: only the members this app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
