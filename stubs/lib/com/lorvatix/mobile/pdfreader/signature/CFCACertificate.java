// Stand-in for the CFCA PDF signing SDK (com.lorvatix.mobile.pdfreader.signature.CFCACertificate),
// a vendor SDK no registry serves: a certificate, such as a timestamp's, that can be parcelled.
package com.lorvatix.mobile.pdfreader.signature;

import android.os.Parcelable;

public interface CFCACertificate extends Parcelable {
}
