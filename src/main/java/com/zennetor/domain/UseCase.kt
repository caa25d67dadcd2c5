/*
 * Subclasses supply execute; invoke posts its Result to LiveData, while executeNow returns it
 * directly.
 */
package com.zennetor.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennetor.util.Result

/**
 * Use case class used to execute a query/operation
 */
abstract class UseCase<in P, R>{
    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): Result<R>

    suspend operator fun invoke(parameters: P, data: MutableLiveData<Result<R>>){
        data.postValue(execute(parameters))
    }

     /**
      * postValue hands the value to the main thread later, so the returned LiveData may still be
      * empty when this returns.
      */
     suspend operator fun invoke(parameters: P): LiveData<Result<R>>{
         val data = MutableLiveData<Result<R>>()
         invoke(parameters, data)
         return data
     }

    suspend fun executeNow(parameters: P): Result<R>{
        return execute(parameters)
    }
}
