/*
 * Checks that clearing synced bin lifts from the store leaves only the lifts still marked to send,
 * and that their transaction numbers stay recorded. Koin is started before each test with just the
 * store and bin-lift definitions and stopped after it.
 */
package com.torranix.data

import android.app.Application
import com.torranix.data.database.objectbox.repositories.BinLiftRepository
import com.torranix.driverapp.injection.BinLiftRepositoryDefinition
import com.torranix.driverapp.injection.BinLiftRepositoryResolver
import com.torranix.driverapp.injection.BoxStoreDefinition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BinLiftItemRepository

/**
 * The store's rules, through the repositories as the program's own Koin definitions build them
 * (the repo module itself waits for the location classes it names to come into the build).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    @Before
    fun startKoinWithRepoModule() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                // The test relies on both repository definitions reading this one store, declared
                // once as a single.
                single { BoxStoreDefinition.invoke(this, it) }
                single { BinLiftRepositoryDefinition.invoke(this, it) }
                single { BinLiftRepositoryResolver.invoke(this, it) }
            })
        }
    }

    /**
     * Without stopKoin, the next test's startKoin would fail because a Koin instance would already
     * be running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun liftsClearedAfterSyncKeepOnlyThoseStillToSend() {
        val koin = GlobalContext.get()
        val lifts = koin.get<BinLiftItemRepository>()
        // A lift left with its default flags, which the assertion below expects to be gone from
        // selectBy(7) after deleteUpdated.
        lifts.createDefault(7)
        val toSend = lifts.createDefault(7).apply { shouldUpdate = true; transaction = 42 }
        lifts.put(toSend)

        lifts.deleteUpdated()

        assertEquals(listOf(toSend.id), koin.get<BinLiftRepository>().selectBy(7).map { it.id })
        assertTrue(lifts.isTransactionRecorded(42))
        // 43 was never set on any lift, so this guards against isTransactionRecorded answering
        // true for every number.
        assertFalse(lifts.isTransactionRecorded(43))
    }
}
