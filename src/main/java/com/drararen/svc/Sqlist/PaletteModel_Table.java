/*
 * Maps PaletteModel objects to the SQLite table `PaletteModel` for DBFlow, with an auto-increment
 * int id and three text columns. The static Property fields serve as column references in queries,
 * and getProperty resolves a column name to one of them. The SQL strings and the bind methods must
 * agree on column order and parameter positions: the insert form leaves out id so SQLite assigns
 * it, while the compiled, update and delete forms bind id. After an insert, the saver writes the
 * new row id back through updateAutoIncrement, and exists and getPrimaryConditionClause find a row
 * by that id.
 */
package com.drararen.svc.Sqlist;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PaletteModel_Table extends ModelAdapter<PaletteModel> {

  public static final Property<Integer> id = new Property<Integer>(PaletteModel.class, "id");

  public static final Property<String> url = new Property<String>(PaletteModel.class, "url");

  public static final Property<String> paletteJson = new Property<String>(PaletteModel.class, "paletteJson");

  public static final Property<String> TextViewGroupJson = new Property<String>(PaletteModel.class, "TextViewGroupJson");

  /**
   * Same order as the table columns, for code that needs every column at once.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, url, paletteJson, TextViewGroupJson};

  public PaletteModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PaletteModel> getModelClass() {
    return PaletteModel.class;
  }

  @Override
  public final String getTableName() {
    return "`PaletteModel`";
  }

  @Override
  public final PaletteModel newInstance() {
    return new PaletteModel();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when they are absent, so "url" and "`url`" both match the case for url.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`url`": {
        return url;
      }
      case "`paletteJson`": {
        return paletteJson;
      }
      case "`TextViewGroupJson`": {
        return TextViewGroupJson;
      }
      default: {
        // Any other name, including one with different capitalisation such as "URL", ends up here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The compiled form binds all four columns, id included, through bindToStatement.
    return "INSERT INTO `PaletteModel`(`id`,`url`,`paletteJson`,`TextViewGroupJson`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
    return "CREATE TABLE IF NOT EXISTS `PaletteModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT, `paletteJson` TEXT, `TextViewGroupJson` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PaletteModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out here so SQLite picks it; bindToInsertStatement with start 0 fills these three
    // parameters.
    return "INSERT INTO `PaletteModel`(`url`,`paletteJson`,`TextViewGroupJson`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five parameters: the four new column values, then the id again for the WHERE clause.
    return "UPDATE `PaletteModel` SET `id`=?,`url`=?,`paletteJson`=?,`TextViewGroupJson`=? WHERE `id`=?";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PaletteModel model) {
    values.put("`url`", model.getUrl());

    values.put("`paletteJson`", model.getPaletteJson());

    values.put("`TextViewGroupJson`", model.getTextViewGroupJson());

  }

  @Override
  public final void bindToContentValues(ContentValues values, PaletteModel model) {
    values.put("`id`", model.getId());
    // The id goes in first, then the three insert columns are added through the shared method, so
    // the two lists cannot drift apart.
    bindToInsertValues(values, model);
  }

  /**
   * start shifts every position. With 0, url, paletteJson and TextViewGroupJson go to parameters 1
   * to 3 of the insert query. With 1, they go to 2 to 4, after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PaletteModel model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getUrl());

    statement.bindStringOrNull(2 + start, model.getPaletteJson());

    statement.bindStringOrNull(3 + start, model.getTextViewGroupJson());

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PaletteModel model) {
    statement.bindLong(1, model.getId());
    // An offset of 1 leaves parameter 1 for the id, which matches the four-parameter compiled
    // statement.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PaletteModel model) {
    statement.bindLong(1, model.getId());

    statement.bindStringOrNull(2, model.getUrl());

    statement.bindStringOrNull(3, model.getPaletteJson());

    statement.bindStringOrNull(4, model.getTextViewGroupJson());

    // This binds the WHERE id, which is the same id as in parameter 1, so an update never moves a
    // row to another key.
    statement.bindLong(5, model.getId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PaletteModel model) {
    statement.bindLong(1, model.getId());

  }

  @Override
  public final void updateAutoIncrement(PaletteModel model, Number id) {
    // SQLite returns the new row id as a long, and intValue narrows it to fit the model's int id.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(PaletteModel model) {
    return model.getId();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PaletteModel model) {
    // Each read uses the column name without backticks. The OrDefault reads give a default value
    // instead of failing when a column is absent or holds null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setPaletteJson(cursor.getStringOrDefault("paletteJson"));
    model.setTextViewGroupJson(cursor.getStringOrDefault("TextViewGroupJson"));
  }

  @Override
  public final boolean exists(PaletteModel model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as not saved without any query; otherwise a count query by
    // primary key decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(PaletteModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PaletteModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only key column, so this one equality identifies the row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final ModelSaver<PaletteModel> createSingleModelSaver() {
    // This saver handles the id that SQLite assigns when a model is inserted.
    return new AutoIncrementModelSaver<PaletteModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

}
