/*
 * Serializable value holding a company name and its terms URL.
 */
package com.torranix.remote

import java.io.Serializable

class CompanyInfoRemote(val companyName: String, val termsAndConditionsUrl: String) : Serializable {
    companion object {
        const val serialVersionUID: Long = 12334545
    }
}
