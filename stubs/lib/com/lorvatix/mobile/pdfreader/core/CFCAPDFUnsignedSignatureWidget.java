// Stand-in for the CFCA PDF signing SDK (com.lorvatix.mobile.pdfreader.core.CFCAPDFUnsignedSignatureWidget),
// a vendor SDK no registry serves: an empty signature field of a page. The stand-in viewer reads
// no signatures, so none is ever made.
package com.lorvatix.mobile.pdfreader.core;

public class CFCAPDFUnsignedSignatureWidget {
}
