// Stand-in for the CFCA PDF signing SDK (com.lorvatix.mobile.pdfreader.signature.impl.CFCACertificateImpl),
// a vendor SDK no registry serves: an X.509 certificate read from its DER or PEM bytes.
package com.lorvatix.mobile.pdfreader.signature.impl;

import android.os.Parcel;

import com.lorvatix.mobile.pdfreader.signature.CFCACertificate;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CFCACertificateImpl implements CFCACertificate {
    private final byte[] encoded;
    private final X509Certificate certificate;

    public CFCACertificateImpl(byte[] encoded) throws CertificateException {
        this.encoded = encoded;
        this.certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(encoded));
    }

    @Override
    public String toString() {
        return certificate.getSubjectX500Principal().getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encoded);
    }

    public static final Creator<CFCACertificateImpl> CREATOR = new Creator<CFCACertificateImpl>() {
        @Override
        public CFCACertificateImpl createFromParcel(Parcel parcel) {
            try {
                return new CFCACertificateImpl(parcel.createByteArray());
            } catch (CertificateException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public CFCACertificateImpl[] newArray(int size) {
            return new CFCACertificateImpl[size];
        }
    };
}
