/*
 * Represents a clickable stack that groups child components, converted from a ClickableStack
 * network config, and writes itself to an Android Parcel. Children are written as a count followed
 * by each parcelable and read back into a list of that size. withChildren returns a copy that
 * keeps the other fields.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ClickableStack
import app.steps.image.Disableable
import app.steps.image.HideableComponentState

@JsonClass(generateAdapter = true)
internal data class ClickableStackComponent(
    override val name: String,
    override val children: List<UiComponent>,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val styles: ClickableStack.ClickableStackComponentStyle?,
    var isActive: Boolean = false
) : UiComponent, UiComponentGroup, Disableable, HideableComponentState {

    /**
     * This list starts empty and is not a constructor property, so equals, copy and the parcel all
     * leave it out. A copy from withChildren therefore has empty associatedItems.
     */
    private val groupComponents = mutableListOf<UiComponent>()

    val associatedItems: List<UiComponent>
        get() = groupComponents

    override fun describeContents(): Int = 0

    constructor(config: ClickableStack) : this(
        config.name,
        config.children?.mapNotNull { component -> component.toUiComponent() } ?: listOf(),
        config.attributes?.hidden,
        config.attributes?.disabled,
        config.styles,
        false
    )

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) =
        with(dest) {
            writeString(name)
            writeInt(children.size)
            children.forEach { component -> writeParcelable(component, flags) }
            writeParcelable(hidden, flags)
            writeParcelable(disabled, flags)
            writeParcelable(styles, flags)
            writeInt(if (isActive) 1 else 0)
        }

    companion object CREATOR : Parcelable.Creator<ClickableStackComponent> {
        override fun createFromParcel(parcel: Parcel): ClickableStackComponent {
            val componentName = parcel.readString()!!
            return ClickableStackComponent(
                name = componentName,
                children = List(parcel.readInt()) {
                    // Each child must read back non-null, and the assertion throws if the parcel
                    // holds a null entry.
                    parcel.readParcelable(ClickableStackComponent::class.java.classLoader)!!
                },
                hidden = parcel.readParcelable(ClickableStackComponent::class.java.classLoader),
                disabled = parcel.readParcelable(ClickableStackComponent::class.java.classLoader),
                styles = parcel.readParcelable(ClickableStackComponent::class.java.classLoader),
                isActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ClickableStackComponent?>(size)
    }

    override fun withChildren(newChildren: List<UiComponent>): UiComponentGroup {
        return this.copy(
            children = newChildren
        )
    }
}
