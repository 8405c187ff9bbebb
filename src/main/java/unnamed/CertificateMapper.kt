/*
 * Declares a single operation mapping one X509Certificate to another.
 */
package unnamed

import java.security.cert.X509Certificate

interface CertificateMapper {
    fun map(certificate: X509Certificate): X509Certificate
}
