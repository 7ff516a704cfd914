/*
 * Declares the core Room database as fifty abstract DAO accessors plus a fixed spec in its
 * companion object. It holds no logic of its own: a generated subclass, like
 * AuthorizationDatabase_Impl for the authorization database, must supply every accessor. Adding a
 * DAO means adding an abstract getter here that the implementation then fills in.
 */
package com.salesforce.android.smi.database.room

import androidx.room.RoomDatabase
import unnamed.CoreDao
import unnamed.CoreDatabaseSpec
import unnamed.CoreMergeHelper
import unnamed.EighthDao
import unnamed.EleventhDao
import unnamed.FifteenthDao
import unnamed.FifthDao
import unnamed.FiftiethDao
import unnamed.FirstDao
import unnamed.FortiethDao
import unnamed.FortyEighthDao
import unnamed.FortyFifthDao
import unnamed.FortyFirstDao
import unnamed.FortyFourthDao
import unnamed.FortyNinthDao
import unnamed.FortySecondDao
import unnamed.FortySeventhDao
import unnamed.FortySixthDao
import unnamed.FortyThirdDao
import unnamed.FourteenthDao
import unnamed.FourthDao
import unnamed.NineteenthDao
import unnamed.NinthDao
import unnamed.SecondDao
import unnamed.SeventeenthDao
import unnamed.SeventhDao
import unnamed.SixteenthDao
import unnamed.SixthDao
import unnamed.TenthDao
import unnamed.ThirdDao
import unnamed.ThirteenthDao
import unnamed.ThirtiethDao
import unnamed.ThirtyEighthDao
import unnamed.ThirtyFifthDao
import unnamed.ThirtyFirstDao
import unnamed.ThirtyFourthDao
import unnamed.ThirtyNinthDao
import unnamed.ThirtySecondDao
import unnamed.ThirtySeventhDao
import unnamed.ThirtySixthDao
import unnamed.ThirtyThirdDao
import unnamed.TwelfthDao
import unnamed.TwentiethDao
import unnamed.TwentyEighthDao
import unnamed.TwentyFifthDao
import unnamed.TwentyFirstDao
import unnamed.TwentyFourthDao
import unnamed.TwentyNinthDao
import unnamed.TwentySecondDao
import unnamed.TwentySeventhDao
import unnamed.TwentySixthDao
import unnamed.TwentyThirdDao

/**
 * Abstract, so a concrete subclass must be instantiated before any DAO can be obtained.
 */
internal abstract class CoreDatabase : RoomDatabase() {
    /**
     * Each getter is a no-argument abstract method returning its DAO type, which is the form Room
     * implements. Callers pick a DAO only by which accessor they call.
     */
    abstract fun firstDao(): FirstDao
    abstract fun secondDao(): SecondDao
    abstract fun thirdDao(): ThirdDao
    abstract fun fourthDao(): FourthDao
    abstract fun fifthDao(): FifthDao
    abstract fun sixthDao(): SixthDao
    abstract fun seventhDao(): SeventhDao
    abstract fun eighthDao(): EighthDao
    abstract fun ninthDao(): NinthDao
    abstract fun tenthDao(): TenthDao
    abstract fun eleventhDao(): EleventhDao
    abstract fun twelfthDao(): TwelfthDao
    abstract fun thirteenthDao(): ThirteenthDao
    abstract fun fourteenthDao(): FourteenthDao
    abstract fun fifteenthDao(): FifteenthDao
    abstract fun sixteenthDao(): SixteenthDao
    abstract fun seventeenthDao(): SeventeenthDao
    /**
     * Accessors follow their ordinal names, except that CoreDao takes the eighteenth place and
     * there is no eighteenthDao.
     */
    abstract fun coreDao(): CoreDao
    abstract fun nineteenthDao(): NineteenthDao
    abstract fun twentiethDao(): TwentiethDao
    abstract fun twentyFirstDao(): TwentyFirstDao
    abstract fun twentySecondDao(): TwentySecondDao
    abstract fun twentyThirdDao(): TwentyThirdDao
    abstract fun twentyFourthDao(): TwentyFourthDao
    abstract fun twentyFifthDao(): TwentyFifthDao
    abstract fun twentySixthDao(): TwentySixthDao
    abstract fun twentySeventhDao(): TwentySeventhDao
    abstract fun twentyEighthDao(): TwentyEighthDao
    abstract fun twentyNinthDao(): TwentyNinthDao
    abstract fun thirtiethDao(): ThirtiethDao
    abstract fun thirtyFirstDao(): ThirtyFirstDao
    abstract fun thirtySecondDao(): ThirtySecondDao
    abstract fun thirtyThirdDao(): ThirtyThirdDao
    abstract fun thirtyFourthDao(): ThirtyFourthDao
    abstract fun thirtyFifthDao(): ThirtyFifthDao
    abstract fun thirtySixthDao(): ThirtySixthDao
    abstract fun thirtySeventhDao(): ThirtySeventhDao
    abstract fun thirtyEighthDao(): ThirtyEighthDao
    abstract fun thirtyNinthDao(): ThirtyNinthDao
    abstract fun fortiethDao(): FortiethDao
    abstract fun fortyFirstDao(): FortyFirstDao
    abstract fun fortySecondDao(): FortySecondDao
    abstract fun fortyThirdDao(): FortyThirdDao
    abstract fun fortyFourthDao(): FortyFourthDao
    abstract fun fortyFifthDao(): FortyFifthDao
    abstract fun fortySixthDao(): FortySixthDao
    abstract fun fortySeventhDao(): FortySeventhDao
    abstract fun fortyEighthDao(): FortyEighthDao
    abstract fun fortyNinthDao(): FortyNinthDao
    /**
     * The last of the fifty accessors; the generated implementation must override every one, or
     * the subclass cannot be created.
     */
    abstract fun fiftiethDao(): FiftiethDao

    companion object {

        /**
         * Created once when the companion initializes and shared by all instances. Unlike the
         * authorization spec, its first argument is null, and the numbers are passed through
         * unchanged.
         */
        internal val spec = CoreDatabaseSpec(null, CoreMergeHelper(15), 14)
    }
}
