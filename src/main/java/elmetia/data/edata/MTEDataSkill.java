/*
 * Holds a player's skill allocation as one boolean entry per skill, plus a few counters and a
 * pending note, all created as entries of this data object. onSpawn adjusts the allocation. On
 * first spawn or load it refunds every allocated skill when the stored version differs or an
 * allocated skill is disabled. On a respawn after death it applies mastery, the death penalty
 * counter and the lost skill. activate then turns the allocation into attribute modifiers and step
 * height, and on the client shows any note that onSpawn recorded.
 */
package elmetia.data.edata;

import elmetia.core.MTConfig;
import elmetia.core.MTConstants;
import elmetia.data.player.MTSkill;
import elmetia.util.MTEntityUtil;
import elmetia.util.MTUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;

/**
 * Skills allocated by a player.
 */
public final class MTEDataSkill extends AMTEData
{
	/**
	 * Types of the note shown on the client: {type, params...}
	 */
	public enum EMTSkillNoteType
	{
		/**
		 * NONE marks that no note is pending; note() compares the first element of the note
		 * against its ordinal.
		 */
		NONE,
		/**
		 * LOST is written as {ordinal, number of skills lost}.
		 */
		LOST,
		/**
		 * REFUND is written as {ordinal, number of skills refunded, levels returned}.
		 */
		REFUND;
	}
	
	/** One entry per skill, keyed by the skill name */
	private final Map<MTSkill, AMTEDEntry.MTEDEBoolean> skills = new HashMap<>();
	
	/** {@link MTSkill#VERSION} the skills were allocated with */
	private final AMTEDEntry.MTEDEInteger version = new AMTEDEntry.MTEDEInteger(this, "version", 0);
	
	/** Pending note */
	public final AMTEDEntry.MTEDEIntegerArray note = new AMTEDEntry.MTEDEIntegerArray(this, "note", new Integer[]{EMTSkillNoteType.NONE.ordinal()});
	
	/** Deaths counted by the skill penalty */
	private final AMTEDEntry.MTEDEInteger var_penalty = new AMTEDEntry.MTEDEInteger(this, "var_penalty", 0);
	
	public final AMTEDEntry.MTEDEBoolean var_vulnerableF = new AMTEDEntry.MTEDEBoolean(this, "var_vulnerableF", false);
	public final AMTEDEntry.MTEDEInteger var_aquatic = new AMTEDEntry.MTEDEInteger(this, "var_aquatic", 0);
	/**
	 * var_casual selects an element of MTSkill.modifier_casual in activate, so it must stay a
	 * valid index into that array.
	 */
	public final AMTEDEntry.MTEDEInteger var_casual = new AMTEDEntry.MTEDEInteger(this, "var_casual", 0);
	
	public boolean var_link = false;
	public final Map<LivingEntity, Integer> effectContexts = new HashMap<>();
	
	/**
	 * Creates one false boolean entry for each skill on every page of MTSkill.SKILL, named after
	 * the skill. get and set look skills up in this map, so they expect a skill from those pages.
	 */
	public MTEDataSkill(Entity entity, EMTEDataID<?> dataID)
	{
		super(entity, dataID);
		
		for ( List<MTSkill> page: MTSkill.SKILL )
		{
			for ( MTSkill skill: page ) this.skills.put(skill, new AMTEDEntry.MTEDEBoolean(this, skill.name, false));
		}
	}

	@Override
	public void init()
	{
		
	}

	@Override
	public void onSpawn(EMTSpawnType spawnType, PlayerEntity oldPlayer)
	{
		PlayerEntity player = (PlayerEntity)this.entity;
		// Counted before any clearing so that both the refund and the lost note report how many
		// skills were held.
		int count = this.countSkills();
		
		if ( spawnType == EMTSpawnType.INITIAL || spawnType == EMTSpawnType.LOAD )
		{
			// Refund all skills when one of them is disabled or they are of another version
			boolean refund = this.version.get() != MTSkill.VERSION;
			// A disabled skill triggers a refund only if it is allocated; the |= keeps any earlier
			// reason, such as a version change.
			for ( MTSkill skill: this.skills.keySet() ) refund |= skill.isDisabled() && this.get(skill);
			
			// With nothing allocated there is nothing to refund and no note is written, even when
			// the version changed.
			if ( refund && count > 0 )
			{
				// Example: 3 skills at a configured cost of 5 give 15 levels, and the note becomes
				// {REFUND, 3, 15}.
				int levels = count * MTConfig.SERVER.cost.get();
				// The levels are handed back before the allocation is cleared.
				player.func_82242_a(levels);
				this.clear();
				this.note.setA(new Integer[]{EMTSkillNoteType.REFUND.ordinal(), count, levels});
			}
			// Stored after the check in every case, so the next load compares against the current
			// version and does not refund again.
			this.version.set(MTSkill.VERSION);
		}
		else if ( spawnType == EMTSpawnType.RESPAWN && oldPlayer.func_110143_aJ() <= 0 )
		{
			// This branch runs only for a respawn after death, judged by the old player's health
			// being at or below zero.
			if ( this.get(MTSkill.skillMastery) )
			{
				// Mastery copies the three experience fields from the dead player, so the new
				// player starts with the same values.
				player.field_71068_ca = oldPlayer.field_71068_ca;
				player.field_71067_cb = oldPlayer.field_71067_cb;
				player.field_71106_cc = oldPlayer.field_71106_cc;
			}
			
			// The counter grows by one per death while penalty is held and is capped at 9, so 9
			// stays 9. Without penalty it resets to 0.
			this.var_penalty.set(this.get(MTSkill.penalty) ? Math.min(this.var_penalty.get() + 1, 9) : 0);
			
			// lost wipes the whole allocation on death. count was taken before the clear, so the
			// note gives the number of skills lost.
			if ( this.get(MTSkill.lost) )
			{
				this.clear();
				this.note.setA(new Integer[]{EMTSkillNoteType.LOST.ordinal(), count});
			}
		}
	}
	
	@Override
	public void activate()
	{
		// Each call hands MTEntityUtil.modifyAttribute one modifier together with whether its
		// skill is allocated. Several skills share an attribute, each through its own modifier.
		this.modifyAttribute(SharedMonsterAttributes.field_188790_f, MTSkill.modifier_attackS, MTSkill.attackS);
		this.modifyAttribute(SharedMonsterAttributes.field_111263_d, MTSkill.modifier_swift, MTSkill.swift);
		this.modifyAttribute(SharedMonsterAttributes.field_111263_d, MTSkill.modifier_slow, MTSkill.slow);
		this.modifyAttribute(SharedMonsterAttributes.field_188790_f, MTSkill.modifier_striker, MTSkill.striker);
		this.modifyAttribute(SharedMonsterAttributes.field_188790_f, MTSkill.modifier_assassin, MTSkill.assassin);
		this.modifyAttribute(SharedMonsterAttributes.field_111263_d, MTSkill.modifier_defender, MTSkill.defender);
		this.modifyAttribute(LivingEntity.SWIM_SPEED, MTSkill.modifier_aquatic, MTSkill.aquatic);
		// The casual modifier is chosen by var_casual, so it must be a valid index into
		// modifier_casual.
		this.modifyAttribute(SharedMonsterAttributes.field_111263_d, MTSkill.modifier_casual[this.var_casual.get()], MTSkill.casual);
		
		// Every penalty modifier is visited, and only the one at index var_penalty gets a true
		// flag. For example, two counted deaths flag modifier_penalty[2] and all others false;
		// without penalty every flag is false.
		for ( int n = 0; n < MTSkill.modifier_penalty.length; ++n )
		{
			boolean apply = this.get(MTSkill.penalty) && n == this.var_penalty.get();
			MTEntityUtil.modifyAttribute((LivingEntity)this.entity, SharedMonsterAttributes.field_111267_a, MTSkill.modifier_penalty[n], apply);
		}
		
		// Assigned on each activation, so losing stepping returns the step height to the base 0.6.
		this.entity.field_70138_W = this.get(MTSkill.stepping) ? 0.6F + MTSkill.value_stepping_1_1 : 0.6F;
		
		// Only the client world shows the note, and only while one is pending.
		if ( this.entity.field_70170_p.field_72995_K && this.note() ) this.showNote();
	}
	
	private void modifyAttribute(IAttribute attribute, AttributeModifier modifier, MTSkill skill)
	{
		MTEntityUtil.modifyAttribute((LivingEntity)this.entity, attribute, modifier, this.get(skill));
	}
	
	private void showNote()
	{
		Integer[] note = this.note.getA();
		// The first element is the type ordinal and the rest become format arguments. For example,
		// {LOST, 4} formats skill.note.lost with 4.
		EMTSkillNoteType type = EMTSkillNoteType.values()[note[0]];
		// LOST follows notifyLost; REFUND, and any other type, follows notifyRefund.
		boolean notify = type == EMTSkillNoteType.LOST ? MTConfig.CLIENT.notifyLost.get() : MTConfig.CLIENT.notifyRefund.get();
		if ( !notify ) return;
		
		String text = I18n.func_135052_a("skill.note." + type.name().toLowerCase(), (Object[])Arrays.copyOfRange(note, 1, note.length));
		MTUtil.notifyClient(false, "%s", MTConstants.NOTE + text);
	}
	
	private int countSkills()
	{
		int count = 0;
		for ( MTSkill skill: this.skills.keySet() ) if ( this.get(skill) ) ++count;
		return count;
	}
	
	private void clear()
	{
		// Sets every entry to false rather than removing it, so get still finds each skill
		// afterwards.
		for ( MTSkill skill: this.skills.keySet() ) this.set(skill, false);
	}
	
	
	// ==== public methods ====
	
	public boolean get(MTSkill skill)
	{
		return this.skills.get(skill).get();
	}
	
	public void set(MTSkill skill, boolean value)
	{
		this.skills.get(skill).set(value);
	}
	
	/**
	 * @return true if a note is pending.
	 */
	public boolean note()
	{
		// Only the first element is read; the parameters do not matter here.
		return this.note.getE(0) != EMTSkillNoteType.NONE.ordinal();
	}
	
	/**
	 * @return the number of worn armor pieces, 0 to 4.
	 */
	public int getCountArmor()
	{
		int count = 0;
		for ( ItemStack stack: ((PlayerEntity)this.entity).func_184193_aE() ) if ( !stack.func_190926_b() ) ++count;
		return count;
	}
	
	/**
	 * Skill static: an effect that changes attributes is denied.
	 */
	public boolean isStaticEffective(Effect effect)
	{
		// An effect counts when its attribute modifier map has at least one entry.
		return !effect.func_111186_k().isEmpty();
	}
}
