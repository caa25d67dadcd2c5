package com.zennetor.di

import androidx.lifecycle.ViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * ZennetorApp (the manifest's application) starts Koin in onCreate; every definition it loads,
 * repositories, use cases and view models included, must then build.
 */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun everyDefinitionOfTheAppBuilds() {
        val koin = KoinContextHandler.get()
        val definitions = koin._scopeRegistry._rootScopeDefinition!!.definitions
        val built = definitions.map { koin.get<Any>(it.primaryType, it.qualifier, null) }
        // 35 view models, 40 use cases, 8 repositories.
        assertEquals(35, built.count { it is ViewModel })
        assertEquals(40, built.count { it.javaClass.simpleName.endsWith("UseCase") })
        assertEquals(8, built.count { it.javaClass.simpleName.endsWith("RepositoryImpl") })
    }
}
