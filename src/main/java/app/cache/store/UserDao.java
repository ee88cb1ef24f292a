/*
 * Room access interface for the users table; both update overloads write a partial record onto the
 * UserEntity row whose primary key matches.
 */
package app.cache.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface UserDao {
    @Query("SELECT * FROM users WHERE id = :id LIMIT 1")
    UserEntity findById(int id);

    /**
     * A logout_at of 0 marks a row still logged in, and when several match, the highest id wins.
     */
    @Query("SELECT * FROM users WHERE logout_at = 0 ORDER BY id DESC LIMIT 1")
    UserEntity findLatestLoggedIn();

    @Insert
    void insert(UserEntity userEntity);

    @Update(entity = UserEntity.class)
    void update(PropsRecord propsRecord);

    @Update(entity = UserEntity.class)
    void update(UserIdRecord userIdRecord);
}
