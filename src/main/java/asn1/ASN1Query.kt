/*
 * Wraps a parsed ASN.1 object and lists a sequence's elements as further queries.
 */
package asn1

import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence
import p5.h_2

data class ASN1Query(val obj: h_2) {

    fun getChildren(): ArrayList<ASN1Query> {
        return (obj as ASN1Sequence).c().map { ASN1Query(it) } as ArrayList<ASN1Query>
    }
}
