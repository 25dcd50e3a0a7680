// Stand-in for the MSA OAID SDK's listener, which no registry serves: only the members this app calls.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
