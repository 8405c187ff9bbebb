package com.torranix.data

import android.app.Application
import com.torranix.data.database.objectbox.repositories.BinLiftRepository
import com.torranix.driverapp.injection.repoModule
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BinLiftItemRepository

/** The store's rules, through the repositories the program's repo module hands the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    @Before
    fun startKoinWithRepoModule() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(repoModule)
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun liftsClearedAfterSyncKeepOnlyThoseStillToSend() {
        val koin = GlobalContext.get()
        val lifts = koin.get<BinLiftItemRepository>()
        lifts.createDefault(7)
        val toSend = lifts.createDefault(7).apply { shouldUpdate = true; transaction = 42 }
        lifts.put(toSend)

        lifts.deleteUpdated()

        assertEquals(listOf(toSend.id), koin.get<BinLiftRepository>().selectBy(7).map { it.id })
        assertTrue(lifts.isTransactionRecorded(42))
        assertFalse(lifts.isTransactionRecorded(43))
    }
}
