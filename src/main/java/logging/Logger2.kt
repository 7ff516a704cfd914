package logging

abstract class Logger2 {
    abstract class Tree {

        private val localTag: ThreadLocal<String> = ThreadLocal()

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun error(message: String?, vararg args: Any?)
    }

    /**
     * Forest forwards each call to every tree in treeArray; when the array is empty, messages are
     * dropped.
     */
    companion object Forest : Tree() {
        private val trees = ArrayList<Tree>()

        /** Set of trees for broadcasting messages. May be empty, never null.  */
        @Volatile
        private var treeArray: Array<Tree> = emptyArray()

        override fun debug(message: String?, vararg args: Any?) {
            // Reads the volatile array instead of the trees list, so logging takes no lock.
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }

        override fun error(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.error(message, *args)
            }
        }

        /** A plain log line; goes out at debug level. */
        fun log(message: String?, vararg args: Any?) = debug(message, *args)

    }
}
