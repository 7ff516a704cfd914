/*
 * Builds a debug list of config keys, each showing its default, its remote value and any stored
 * override, and lets the user filter the list and edit overrides. loadAllConfigs reads every
 * default key off the main thread and replaces the whole state. The query flow narrows `configs`
 * into `visible` once typing pauses. updateOverride writes one key and patches only that entry in
 * both lists. Both lists live in one state flow, so every change goes through update or copy.
 */
package com.talrador.drive.android.app.debug

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.data.local.OverrideState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.talrador.drive.android.app.remoteconfig.ConfigDefaults
import unnamed.ConfigItem
import unnamed.ConfigUiState
import unnamed.OverrideStore
import com.talrador.drive.android.data.local.PreferencesHolder
import unnamed.StoredOverride

class RemoteConfigFragmentViewModel(
    private val remoteConfigSource: PreferencesHolder,
    private val overrideStore: OverrideStore,
) : ViewModel() {
    /**
     * Starts in loading mode with empty lists; `visible` always holds a subset of `configs`.
     */
    private val uiState =
        MutableStateFlow(ConfigUiState(isLoading = true, configs = emptyList(), visible = emptyList()))
    val state = uiState.asStateFlow()

    /**
     * Public and mutable so the screen can push typed text straight in; an empty string matches
     * every key.
     */
    val query = MutableStateFlow("")

    private fun loadAllConfigs() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sorting the defaults by key keeps the list in alphabetical order, so it stays the
            // same across reloads.
            val items =
                ConfigDefaults.defaults
                    .toSortedMap()
                    .map { entry ->
                        val key = entry.key
                        val defaultValue = entry.value
                        val remoteValue =
                            remoteConfigSource.read(key)

                        val storeOverride = overrideStore.load(key)

                        ConfigItem(
                            key = key,
                            defaultValue = defaultValue,
                            remoteValue = remoteValue,
                            overrideState = storeOverride.state,
                            customValue = storeOverride.customValue,
                        )
                    }
            // Replacing the whole state narrows `visible` by the text currently in the query.
            val filterText = query.value
            val matched = items.filter { it.key.contains(filterText, ignoreCase = true) }
            uiState.update { ConfigUiState(isLoading = false, configs = items, visible = matched) }
        }
    }

    init {
        loadAllConfigs()
        viewModelScope.launch {
            // Debounce means fast typing such as "a" then "ab" within 300 ms runs only one filter
            // pass, for "ab". collectLatest cancels a pass that is still running when newer text
            // arrives.
            query
                .debounce(300)
                .flowOn(Dispatchers.Default)
                .collectLatest { filterText ->
                    val items = uiState.value.configs

                    val matched =
                        items.filter {
                            it.key.contains(filterText, ignoreCase = true)
                        }
                    uiState.update { state ->
                        state.copy(visible = matched)
                    }
                }
        }
    }

    fun clearAllOverrides() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                overrideStore.prefs
                    .value
                    .edit {
                        // Clears every entry in the override preferences, not only keys listed in
                        // the defaults.
                        clear()
                    }
            }
            // Runs only after the clear, because withContext suspends until the edit block
            // returns, so the reload sees no overrides.
            loadAllConfigs()
        }
    }

    fun updateOverride(
        state: OverrideState,
        customValue: String,
        key: String,
    ) {
        viewModelScope.launch {
            try {
                val storeOverride = StoredOverride(state, customValue)

                overrideStore.prefs
                    .value
                    .edit {
                        // The override is stored as JSON under the config key itself, the same key
                        // that load later reads.
                        putString(
                            key,
                            overrideStore.jsonCodec.encodeToString(
                                StoredOverride.serializer(),
                                storeOverride,
                            ),
                        )
                    }

                val remoteValue =
                    remoteConfigSource.read(key)

                // Reads the override back through load, so the item shows what the store decodes
                // rather than the raw arguments.
                val storeOverrideUpdated = overrideStore.load(key)

                val defaultValue = ConfigDefaults.defaults[key]!!

                val updatedItem =
                    ConfigItem(
                        key = key,
                        defaultValue = defaultValue,
                        remoteValue = remoteValue,
                        overrideState = storeOverrideUpdated.state,
                        customValue = storeOverrideUpdated.customValue,
                    )
                val updatedList = uiState.value.configs.toMutableList()
                val updatedListForUi = uiState.value.visible.toMutableList()

                val modifiedIndex = updatedList.indexOfFirst { it.key == key }
                val modifiedIndexUI = updatedListForUi.indexOfFirst { it.key == key }

                updatedList[modifiedIndex] = updatedItem
                // The edited key may be filtered out of `visible`, so that list is patched only
                // when the key is present.
                if (modifiedIndexUI >= 0) {
                    updatedListForUi[modifiedIndexUI] = updatedItem
                }

                uiState.update { uiState ->
                    uiState.copy(configs = updatedList, visible = updatedListForUi)
                }
            } catch (_: IllegalArgumentException) {
                // Failures leave the list as it was
            }
        }
    }
}
