/*
 * Declares a company repository contract that has no members.
 */
package com.zennetor.data.repository.company

interface CompanyRepository
