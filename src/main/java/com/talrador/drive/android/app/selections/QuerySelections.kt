/*
 * Lists what is read from the myProfile root field: a required id typed as GraphQLFloat, and a
 * nullable first name, last name and email, as one compiled tree for the Apollo runtime.
 */
package com.talrador.drive.android.app.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.talrador.drive.android.app.type.GraphQLFloat
import com.talrador.drive.android.app.type.GraphQLString
import com.talrador.drive.android.app.type.Profile

@Suppress("NAME_SHADOWING")
object QuerySelections {
  /**
   * The root field takes no arguments, so this tree needs no operation variables.
   */
  private val __root = listOf(
      CompiledField.Builder(
          name = "myProfile",
          type = Profile.type
      )
      .selections(listOf(
          CompiledField.Builder(
              name = "id",
              type = GraphQLFloat.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "first_name",
              type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
              name = "last_name",
              type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
              name = "email",
              type = GraphQLString.type
          ).build()
      ))
      .build()
  )

  /**
   * Returns the same list built when the object was initialised.
   */
  fun get__root(): List<CompiledSelection> = __root
}
