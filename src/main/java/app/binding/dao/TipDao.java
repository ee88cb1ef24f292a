/*
 * Declares a Room query listing knowledge entries whose term equals a title and whose level equals
 * a type.
 */
package app.binding.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.data.action.KnowledgeEntry;

@Dao
public interface TipDao {
  @Query("SELECT * FROM tab_know WHERE term = :title and level = :type")
  List<KnowledgeEntry> findByTitleAndType(int type, String title);
}
