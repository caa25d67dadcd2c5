/*
 * Implements the member-less company contract, built from a CompanyApi passed to its constructor.
 */
package com.zennetor.data.repository.company

import com.zennetor.data.remote.retrofit.CompanyApi

class CompanyRepositoryImpl(companyApi: CompanyApi) : CompanyRepository {

}
