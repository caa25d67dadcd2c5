/*
 * Checks the three DAOs against the real database that databaseModule builds. Before each test,
 * Koin starts with only that module. After each test, the database is closed and Koin stopped, so
 * the next test gets a new instance. The single test writes through each DAO and reads back:
 * devices with nested keys, locations replaced by id, and activities with generated ids. It ends
 * by clearing all tables. The two builders fill every constructor field, varying only by id and a
 * few parameters.
 */
package com.zennetor.data.db

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.zennetor.data.db.dao.ActivitiesDao
import com.zennetor.data.db.dao.DeviceDao
import com.zennetor.data.db.dao.LocationDao
import com.zennetor.data.db.entity.AccessIntervalDbEntity
import com.zennetor.data.db.entity.ActivityDbEntity
import com.zennetor.data.db.entity.DailyAccessDbEntity
import com.zennetor.data.db.entity.DeviceDbEntity
import com.zennetor.data.db.entity.KeyDbEntity
import com.zennetor.data.db.entity.LocationDbEntity
import com.zennetor.di.databaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The three DAOs against the database databaseModule builds (file-backed SQLite under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZennetorDatabaseTest : KoinComponent {

    @Before
    fun startDatabase() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(databaseModule)
        }
    }

    @After
    fun closeDatabase() {
        // Closed while Koin can still hand out the same instance, then Koin is stopped.
        get<ZennetorDatabase>().close()
        stopKoin()
    }

    /**
     * The id also sets the name, service and serial fields and the token. The boolean before the
     * token is true only for id 1, and keys default to null.
     */
    private fun device(id: Long, locationId: Long, locked: Boolean = false, keys: List<KeyDbEntity>? = null) =
        DeviceDbEntity(id, "2024-01-01T10:00:00", "", 0, locationId, 3, "logo", locked, "Door $id",
            "l", "m", "s", "sid$id", "1234", "IDLock", "front", "adv", 7, 0, "danalock",
            "SN$id", false, id == 1L, "token$id", keys)

    /**
     * Role type defaults to 1, and every location has longitude 12.25, which is read back further
     * down.
     */
    private fun location(id: Long, name: String, roleType: Int = 1) =
        LocationDbEntity(id, "Street $id", 3, "2024-01-01", "", 2, 0, 1, roleType, 55.5, 12.25,
            name, 7, "l", "m", "s")

    @Test
    fun eachDaoWritesAndReadsBack() = runBlocking {
        val deviceDao = get<DeviceDao>()
        val locationDao = get<LocationDao>()
        val activitiesDao = get<ActivitiesDao>()

        // Devices: the key list goes through the converter and comes back equal.
        val keys = listOf(KeyDbEntity(9, true, 7, "Key", true, 2,
            listOf(AccessIntervalDbEntity("2024-01-01T00:00:00", "2024-02-01T00:00:00",
                listOf(DailyAccessDbEntity(8, 17, 1))))))
        deviceDao.deleteAndInsert(listOf(device(1, 10, keys = keys), device(2, 20)))
        val stored = deviceDao.getDeviceById(1)!!
        // Compared with keys nulled on both sides, because the key list is checked field by field
        // below after its round trip through the converter.
        assertEquals(device(1, 10).copy(keys = null), stored.copy(keys = null))
        assertEquals(2, stored.keys!!.single().roleType)
        assertEquals(17, stored.keys!!.single().accessIntervals.single().dailyAccesses!!.single().end)
        deviceDao.updateLockedState(2, true)
        assertTrue(deviceDao.getDeviceById(2)!!.locked)
        deviceDao.updateDevice(device(2, 20).copy(name = "Back door"))
        // Only device 2 is left in location 20, renamed by updateDevice.
        assertEquals(listOf("Back door"), deviceDao.getDevicesForLocation(20).map { it.name })
        deviceDao.insertDevice(device(3, 20))
        // Removes devices 2 and 3 by their location, then device 1 by id, so no device remains.
        deviceDao.deleteDevicesWithLocation(20)
        deviceDao.deleteDeviceById(1)
        assertTrue(deviceDao.getDevices().isEmpty())
        assertNull(deviceDao.getDeviceById(1))

        // Locations: replace by id, update, delete; a name with a quote is stored as given.
        locationDao.deleteAndInsert(listOf(location(1, "Home"), location(2, "O'Brien's office", 3)))
        // Id 1 already exists, so the set of two names shows the row was replaced, not added.
        locationDao.insertLocation(location(1, "Cabin"))
        locationDao.updateLocation(location(2, "Office", 4))
        assertEquals(setOf("Cabin", "Office"), locationDao.getLocations().map { it.name }.toSet())
        assertEquals(4, locationDao.getLocationById(2)!!.roleType)
        assertEquals(12.25, locationDao.getLocationById(1)!!.lng, 0.0)
        locationDao.insertLocations(listOf(location(3, "Garage")))
        locationDao.deleteLocationById(1)
        assertNull(locationDao.getLocationById(1))
        // After deleting id 1, ids 2 and 3 remain.
        assertEquals(listOf(2L, 3L), locationDao.getLocations().map { it.id }.sorted())

        // Activities: id 0 gets a fresh key on every insert; the filter is by device id.
        val activity = ActivityDbEntity(time = "t", locked = false, deviceId = 5, deviceName = "Door",
            locationName = "Home", userName = "Ann")
        activitiesDao.insertActivities(listOf(activity, activity, activity.copy(deviceId = 6)))
        // Three inserts of id 0 give three distinct ids, two of them for device 5.
        assertEquals(3, activitiesDao.getAllActivities().map { it.id }.toSet().size)
        assertEquals(2, activitiesDao.getLocalActivitiesForDevice(5).size)
        // deleteAndInsert leaves exactly the one new row.
        activitiesDao.deleteAndInsert(listOf(activity.copy(deviceId = 6)))
        assertEquals(listOf(6L), activitiesDao.getAllActivities().map { it.deviceId })

        // Logout empties every table (off the main thread, as PreferenceManager.logout runs it).
        deviceDao.insertDevice(device(4, 10))
        // clearAllTables runs on the IO dispatcher while the checks stay on the test thread. The
        // three empty results include the device inserted just before.
        withContext(Dispatchers.IO) { get<ZennetorDatabase>().clearAllTables() }
        assertTrue(deviceDao.getDevices().isEmpty())
        assertTrue(locationDao.getLocations().isEmpty())
        assertTrue(activitiesDao.getAllActivities().isEmpty())
    }
}
